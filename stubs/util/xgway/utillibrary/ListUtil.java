// Stand-in for util.xgway.utillibrary.ListUtil, a small utility library no registry serves.
package util.xgway.utillibrary;

import java.util.List;

public class ListUtil {

    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
