/*
 * Maps a free-text order status to one of three fixed integer ids, checking cancellation keywords
 * first and success keywords second.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class StatusClassifier {
    public static final List cancelKeywords = ArrayUtils.asList(new String[]{"cancel", "denegado", "fallido", "reembols", "revertido", "contracargo", "expirado", "anulado"});
    /** Read before a status is coloured; it has no effect. */
    public static final List statusList = EmptyItems.INSTANCE;
    public static final List successKeywords = ArrayUtils.asList(new String[]{"completado", "enviado", "procesado"});

    public static int statusLabelRes(String str) {
        // Lower-casing with the Chilean Spanish locale lets mixed-case input such as "Pedido
        // CANCELADO" match the lowercase keywords; a null status throws here.
        String lowerCase = str.toLowerCase(new Locale("es", "CL"));
        List list = cancelKeywords;
        if (list.isEmpty()) {
            list = null;
        }
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                if (StringUtils.contains(lowerCase, (String) it.next())) {
                    // Cancel keywords win: a status containing both "anulado" and "procesado"
                    // returns this id.
                    return 2131034894;
                }
            }
        }
        List list2 = successKeywords;
        List list3 = list2.isEmpty() ? null : list2;
        if (list3 != null) {
            Iterator it2 = list3.iterator();
            while (it2.hasNext()) {
                if (StringUtils.contains(lowerCase, (String) it2.next())) {
                    return 2131034895;
                }
            }
        }
        // Returned when neither keyword list yields a match.
        return 2131034896;
    }
}
