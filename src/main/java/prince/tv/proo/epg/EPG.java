/*
 * Holds one guide entry: a channel id, a start and end time, and a title. All are set once by the
 * constructor and only read after that.
 */
package prince.tv.proo.epg;

import java.util.Date;

public class EPG {
    String channel_id;
    Date start;
    Date end;
    String titre;

    public EPG(String channel_id, Date start, Date end, String titre) {
        this.channel_id = channel_id;
        this.start = start;
        this.end = end;
        this.titre = titre;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public Date getStart() {
        return start;
    }

    public Date getEnd() {
        return end;
    }

    public String getTitre() {
        return titre;
    }
}
