package prince.tv.proo.epg;

import java.util.Date;

/**
 * One programme as shown: its start and end as "HH:mm" text, the dates they come from, and its title.
 */
public class EPGString {
    String startString;
    String endString;
    Date start;
    Date end;
    String titre;

    public EPGString(String startString, String endString, String titre) {
        this.startString = startString;
        this.endString = endString;
        this.titre = titre;
    }

    public EPGString(String startString, String endString, Date start, Date end, String titre) {
        this(startString, endString, titre);
        this.start = start;
        this.end = end;
    }

    public String getStartString() {
        return startString;
    }

    public String getEndString() {
        return endString;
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
