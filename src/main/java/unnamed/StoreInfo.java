/*
 * An immutable contact record filled once by its constructor. Two fields copy others: whatsapp
 * repeats telephone and linkId repeats informationId, so screens may read either name and get the
 * same value.
 */
package unnamed;

import android.net.Uri;

/**
 * The store's contact details as the contact and GDPR screens read them: name, address lines,
 * WhatsApp (its telephone), opening hours, a note, whether the contact must happen on the web
 * (a captcha), the GDPR information page and notice number.
 */
public class StoreInfo {
    public final String name;
    public final String address;
    public final String telephone;
    public final String whatsapp;
    public final String email;
    public final String schedule;
    public final String place;
    public final boolean openInWeb;
    public final int informationId;
    public final int linkId;
    public final int noticeNumber;
    /** A maps link for the address ("" when there is no address). */
    public final String mapUrl;

    public StoreInfo(String name, String address, String telephone, String email, String schedule, String place,
                     boolean openInWeb, int informationId, int noticeNumber) {
        this.name = name;
        this.address = address;
        this.telephone = telephone;
        this.whatsapp = telephone;
        this.email = email;
        this.schedule = schedule;
        this.place = place;
        this.openInWeb = openInWeb;
        this.informationId = informationId;
        this.linkId = informationId;
        this.noticeNumber = noticeNumber;
        // Newlines become spaces before encoding, so the address "Main 1\nTown" gives a geo URI
        // whose query is Main%201%20Town.
        this.mapUrl = StringUtils.isBlank(address) ? "" : "geo:0,0?q=" + Uri.encode(address.replace('\n', ' '));
    }
}
