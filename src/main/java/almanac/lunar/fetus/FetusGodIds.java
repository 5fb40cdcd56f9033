package almanac.lunar.fetus;

import dataset.DataSet;
import dataset.DataSets;

/**
 * The fetus-god table (asset fetusgod_id.txt): for each key "officer-dayGanZhi" the id of the
 * day's fetus-god position.
 */
public final class FetusGodIds {

    private FetusGodIds() {
    }

    /** Parses the asset text. */
    public static DataSet load(String text) {
        DataSet data = DataSets.parse(text);
        if (data == null) {
            throw new IllegalStateException("fetusgod_id.txt is missing");
        }
        return data;
    }
}
