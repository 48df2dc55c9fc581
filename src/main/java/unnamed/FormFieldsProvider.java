/*
 * Builds, on demand, the value a host activity needs, chosen by the kind byte set at construction.
 * Kinds 0, 1, 3 and any other value each gather one form's input views, pair every view with a
 * string key, and pass the pairs to MapUtils.mapOf, while kind 2 returns a shared-preferences
 * file. The constructor only stores the activity and kind, and create() reads them each time it
 * runs, so every call looks the views up afresh. The activity's concrete class must match the
 * kind, since each branch casts it.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import cl.renmezo.app.CheckoutActivity;
import cl.renmezo.app.ContactActivity;
import cl.renmezo.app.OrderTrackingActivity;
import cl.renmezo.app.R;
import cl.renmezo.app.RegisterActivity;
import cl.renmezo.app.ReturnFormActivity;

public final class FormFieldsProvider implements ValueProvider {
    /**
     * Selects the branch of create(): 0 checkout, 1 contact, 2 order tracking, 3 register,
     * anything else the return form.
     */
    public final byte kind;
    /**
     * Host whose views are searched; it must already have its layout set, or findViewById returns
     * null and the entries hold null views.
     */
    public final BaseActivity activity;

    public FormFieldsProvider(BaseActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Returns a plain Object, so the caller must cast it to the map or SharedPreferences type that
     * matches the kind.
     */
    @Override
    public final Object create() {
        byte kind = this.kind;
        BaseActivity host = this.activity;
        switch (kind) {
            case 0: {
                // This cast throws ClassCastException if the host is not a CheckoutActivity, so
                // kind 0 must only be paired with one.
                BaseActivity checkout = (CheckoutActivity) host;
                int checkoutMarker = CheckoutActivity.DEFAULT_INDEX;
                View firstNameView = checkout.findViewById(R.id.checkout_firstname);
                CountryEntry firstName = new CountryEntry("firstname", firstNameView);
                View lastNameView = checkout.findViewById(R.id.checkout_lastname);
                CountryEntry lastName = new CountryEntry("lastname", lastNameView);
                View emailView = checkout.findViewById(R.id.checkout_email);
                CountryEntry email = new CountryEntry("email", emailView);
                View phoneView = checkout.findViewById(R.id.checkout_phone);
                CountryEntry phone = new CountryEntry("telephone", phoneView);
                View addressView = checkout.findViewById(R.id.checkout_address);
                CountryEntry address = new CountryEntry("shipping_address_1", addressView);
                View cityView = checkout.findViewById(R.id.checkout_city);
                CountryEntry city = new CountryEntry("shipping_city", cityView);
                View zipView = checkout.findViewById(R.id.checkout_zip);
                CountryEntry zip = new CountryEntry("shipping_postcode", zipView);
                View countryView = checkout.findViewById(R.id.checkout_country);
                CountryEntry country = new CountryEntry("shipping_country", countryView);
                View regionView = checkout.findViewById(R.id.checkout_region);
                CountryEntry region = new CountryEntry("shipping_zone", regionView);
                // Nine entries in a fixed order: address, city, postcode, country and zone go
                // under shipping_ keys, while names, email and phone keep plain keys.
                CountryEntry[] checkoutFields = new CountryEntry[9];
                checkoutFields[0] = firstName;
                checkoutFields[1] = lastName;
                checkoutFields[2] = email;
                checkoutFields[3] = phone;
                checkoutFields[4] = address;
                checkoutFields[5] = city;
                checkoutFields[6] = zip;
                checkoutFields[7] = country;
                checkoutFields[8] = region;
                return MapUtils.mapOf(checkoutFields);
            }
            case 1: {
                BaseActivity contact = (ContactActivity) host;
                int contactMarker = ContactActivity.NO_VALUE;
                // Unlike the email and enquiry fields, the name entry binds the view found by a
                // layout id rather than a field id.
                View nameView = contact.findViewById(R.id.contact_name_layout);
                CountryEntry name = new CountryEntry("name", nameView);
                // Reuses the checkout_email id, so the contact layout must declare its email view
                // under that id or this entry's view is null.
                View emailView = contact.findViewById(R.id.checkout_email);
                CountryEntry email = new CountryEntry("email", emailView);
                View enquiryView = contact.findViewById(R.id.contact_enquiry);
                CountryEntry enquiry = new CountryEntry("enquiry", enquiryView);
                CountryEntry[] contactFields = new CountryEntry[3];
                contactFields[0] = name;
                contactFields[1] = email;
                contactFields[2] = enquiry;
                return MapUtils.mapOf(contactFields);
            }
            case 2: {
                // Only a Context is needed here, but the cast still requires the host to be an
                // OrderTrackingActivity.
                Context context = (OrderTrackingActivity) host;
                int trackingMarker = OrderTrackingActivity.NO_VALUE;
                // Mode 0 is Context.MODE_PRIVATE; opening the same name elsewhere reaches the same
                // preferences file, so this is shared state rather than a per-call copy.
                return context.getSharedPreferences("handawer", 0);
            }
            case 3: {
                // Five entries: the shared checkout_ ids for names, email and phone, plus the
                // register_password view under the password key.
                BaseActivity register = (RegisterActivity) host;
                int registerMarker = RegisterActivity.DEFAULT_ID;
                View firstNameView = register.findViewById(R.id.checkout_firstname);
                CountryEntry firstName = new CountryEntry("firstname", firstNameView);
                View lastNameView = register.findViewById(R.id.checkout_lastname);
                CountryEntry lastName = new CountryEntry("lastname", lastNameView);
                View emailView = register.findViewById(R.id.checkout_email);
                CountryEntry email = new CountryEntry("email", emailView);
                View phoneView = register.findViewById(R.id.checkout_phone);
                CountryEntry phone = new CountryEntry("telephone", phoneView);
                View passwordView = register.findViewById(R.id.register_password);
                CountryEntry password = new CountryEntry("password", passwordView);
                CountryEntry[] registerFields = new CountryEntry[5];
                registerFields[0] = firstName;
                registerFields[1] = lastName;
                registerFields[2] = email;
                registerFields[3] = phone;
                registerFields[4] = password;
                return MapUtils.mapOf(registerFields);
            }
            // Any kind other than 0 to 3 lands here, so a mistyped kind shows up as a
            // ClassCastException on this cast rather than as a distinct error.
            default: {
                BaseActivity returnForm = (ReturnFormActivity) host;
                int returnMarker = ReturnFormActivity.DEFAULT_ID;
                View orderIdView = returnForm.findViewById(R.id.return_order_id);
                CountryEntry orderId = new CountryEntry("order_id", orderIdView);
                View dateOrderedView = returnForm.findViewById(R.id.return_date_ordered);
                CountryEntry dateOrdered = new CountryEntry("date_ordered", dateOrderedView);
                View productView = returnForm.findViewById(R.id.return_product);
                CountryEntry product = new CountryEntry("product", productView);
                View modelView = returnForm.findViewById(R.id.return_model);
                CountryEntry model = new CountryEntry("model", modelView);
                View quantityView = returnForm.findViewById(R.id.return_quantity);
                CountryEntry quantity = new CountryEntry("quantity", quantityView);
                View reasonView = returnForm.findViewById(R.id.return_reason);
                CountryEntry reason = new CountryEntry("reason", reasonView);
                // The personal-detail fields reuse the checkout_ view ids, so the return layout
                // must declare them with those ids.
                View firstNameView = returnForm.findViewById(R.id.checkout_firstname);
                CountryEntry firstName = new CountryEntry("firstname", firstNameView);
                View lastNameView = returnForm.findViewById(R.id.checkout_lastname);
                CountryEntry lastName = new CountryEntry("lastname", lastNameView);
                View emailView = returnForm.findViewById(R.id.checkout_email);
                CountryEntry email = new CountryEntry("email", emailView);
                View phoneView = returnForm.findViewById(R.id.checkout_phone);
                CountryEntry phone = new CountryEntry("telephone", phoneView);
                // Ten entries: the six return-specific fields first, then first name, last name,
                // email and telephone.
                CountryEntry[] returnFields = new CountryEntry[10];
                returnFields[0] = orderId;
                returnFields[1] = dateOrdered;
                returnFields[2] = product;
                returnFields[3] = model;
                returnFields[4] = quantity;
                returnFields[5] = reason;
                returnFields[6] = firstName;
                returnFields[7] = lastName;
                returnFields[8] = email;
                returnFields[9] = phone;
                return MapUtils.mapOf(returnFields);
            }
        }
    }
}
