/*
 * Passes its URL arguments straight through to the EpgViewModel it was built with, which does all
 * of the loading.
 */
package prince.tv.proo.epg;

public class EpgRepository {
    private EpgViewModel epgViewModel;

    public EpgRepository(EpgViewModel epgViewModel) {
        this.epgViewModel = epgViewModel;
    }

    public void loadEpgData(String... urls) {
        epgViewModel.loadEpgData(urls);
    }

}
