/*
 * Stand-in for com.rilixtech's CountryCodePicker (the library isn't served here): a view holding a
 * Spinner of countries ("Nigeria (+234)" in its drop-down; the picked one shows its dial code, "+234"),
 * built in code so it can be inflated from the app's layouts.
 * The countries are the table below (ISO code, dial code, name), or those named by
 * setCustomMasterCountries, in that order. The first selection is the device locale's country when
 * listed, else the first one. isValid() checks the registered phone number field with one rule for all
 * countries: after spaces, dashes, dots and brackets are dropped, 6 to 12 digits and nothing else.
 */
package com.rilixtech;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class CountryCodePicker extends LinearLayout {

    private static final String NUMBER_RULE = "\\d{6,12}";

    /** For a dial code shared by several countries, the one setCountryForPhoneCode picks. */
    private static final List<String> PRIMARY = Arrays.asList("us", "ru", "gb", "fi", "re", "gp", "au", "nf", "fk", "nz");

    private static final String TABLE = "af:93:Afghanistan|ax:358:Aland Islands|al:355:Albania|dz:213:Algeria"
            + "|as:1:American Samoa|ad:376:Andorra|ao:244:Angola|ai:1:Anguilla|aq:672:Antarctica"
            + "|ag:1:Antigua and Barbuda|ar:54:Argentina|am:374:Armenia|aw:297:Aruba|au:61:Australia|at:43:Austria"
            + "|az:994:Azerbaijan|bs:1:Bahamas|bh:973:Bahrain|bd:880:Bangladesh|bb:1:Barbados|by:375:Belarus"
            + "|be:32:Belgium|bz:501:Belize|bj:229:Benin|bm:1:Bermuda|bt:975:Bhutan|bo:591:Bolivia"
            + "|ba:387:Bosnia and Herzegovina|bw:267:Botswana|br:55:Brazil|io:246:British Indian Ocean Territory"
            + "|vg:1:British Virgin Islands|bn:673:Brunei|bg:359:Bulgaria|bf:226:Burkina Faso|bi:257:Burundi"
            + "|kh:855:Cambodia|cm:237:Cameroon|ca:1:Canada|cv:238:Cape Verde|ky:1:Cayman Islands"
            + "|cf:236:Central African Republic|td:235:Chad|cl:56:Chile|cn:86:China|cx:61:Christmas Island"
            + "|cc:61:Cocos (Keeling) Islands|co:57:Colombia|km:269:Comoros|cg:242:Congo"
            + "|cd:243:Congo (Democratic Republic)|ck:682:Cook Islands|cr:506:Costa Rica|hr:385:Croatia|cu:53:Cuba"
            + "|cy:357:Cyprus|cz:420:Czech Republic|dk:45:Denmark|dj:253:Djibouti|dm:1:Dominica"
            + "|do:1:Dominican Republic|tl:670:East Timor|ec:593:Ecuador|eg:20:Egypt|sv:503:El Salvador"
            + "|gq:240:Equatorial Guinea|er:291:Eritrea|ee:372:Estonia|et:251:Ethiopia|fk:500:Falkland Islands"
            + "|fo:298:Faroe Islands|fj:679:Fiji|fi:358:Finland|fr:33:France|gf:594:French Guiana"
            + "|pf:689:French Polynesia|ga:241:Gabon|gm:220:Gambia|ge:995:Georgia|de:49:Germany|gh:233:Ghana"
            + "|gi:350:Gibraltar|gr:30:Greece|gl:299:Greenland|gd:1:Grenada|gp:590:Guadeloupe|gu:1:Guam"
            + "|gt:502:Guatemala|gg:44:Guernsey|gn:224:Guinea|gw:245:Guinea-Bissau|gy:592:Guyana|ht:509:Haiti"
            + "|hn:504:Honduras|hk:852:Hong Kong|hu:36:Hungary|is:354:Iceland|in:91:India|id:62:Indonesia"
            + "|ir:98:Iran|iq:964:Iraq|ie:353:Ireland|im:44:Isle of Man|it:39:Italy|ci:225:Ivory Coast"
            + "|jm:1:Jamaica|jp:81:Japan|je:44:Jersey|jo:962:Jordan|kz:7:Kazakhstan|ke:254:Kenya|ki:686:Kiribati"
            + "|xk:383:Kosovo|kw:965:Kuwait|kg:996:Kyrgyzstan|la:856:Laos|lv:371:Latvia|lb:961:Lebanon"
            + "|ls:266:Lesotho|lr:231:Liberia|ly:218:Libya|li:423:Liechtenstein|lt:370:Lithuania"
            + "|lu:352:Luxembourg|mo:853:Macau|mk:389:North Macedonia|mg:261:Madagascar|mw:265:Malawi"
            + "|my:60:Malaysia|mv:960:Maldives|ml:223:Mali|mt:356:Malta|mh:692:Marshall Islands"
            + "|mq:596:Martinique|mr:222:Mauritania|mu:230:Mauritius|yt:262:Mayotte|mx:52:Mexico"
            + "|fm:691:Micronesia|md:373:Moldova|mc:377:Monaco|mn:976:Mongolia|ms:1:Montserrat"
            + "|me:382:Montenegro|ma:212:Morocco|mz:258:Mozambique|mm:95:Myanmar|na:264:Namibia|nr:674:Nauru"
            + "|np:977:Nepal|nl:31:Netherlands|nc:687:New Caledonia|nz:64:New Zealand|ni:505:Nicaragua"
            + "|ne:227:Niger|ng:234:Nigeria|nu:683:Niue|kp:850:North Korea|nf:672:Norfolk Island"
            + "|mp:1:Northern Mariana Islands|no:47:Norway|om:968:Oman|pk:92:Pakistan|pw:680:Palau"
            + "|ps:970:Palestine|pa:507:Panama|pg:675:Papua New Guinea|py:595:Paraguay|pe:51:Peru"
            + "|ph:63:Philippines|pn:64:Pitcairn Islands|pl:48:Poland|pt:351:Portugal|pr:1:Puerto Rico"
            + "|re:262:Reunion|ro:40:Romania|ru:7:Russia|rw:250:Rwanda|bl:590:Saint Barthelemy"
            + "|kn:1:Saint Kitts and Nevis|lc:1:Saint Lucia|mf:590:Saint Martin"
            + "|vc:1:Saint Vincent and the Grenadines|ws:685:Samoa|sm:378:San Marino"
            + "|st:239:Sao Tome and Principe|sa:966:Saudi Arabia|sn:221:Senegal|rs:381:Serbia"
            + "|sc:248:Seychelles|sl:232:Sierra Leone|sg:65:Singapore|sx:1:Sint Maarten|sk:421:Slovakia"
            + "|si:386:Slovenia|sb:677:Solomon Islands|so:252:Somalia|za:27:South Africa|kr:82:South Korea"
            + "|gs:500:South Georgia and the South Sandwich Islands|es:34:Spain|lk:94:Sri Lanka"
            + "|sh:290:Saint Helena|pm:508:Saint Pierre and Miquelon|ss:211:South Sudan|sd:249:Sudan"
            + "|sr:597:Suriname|sz:268:Eswatini|se:46:Sweden|ch:41:Switzerland|sy:963:Syria|tw:886:Taiwan"
            + "|tj:992:Tajikistan|tz:255:Tanzania|th:66:Thailand|tg:228:Togo|tk:690:Tokelau|to:676:Tonga"
            + "|tt:1:Trinidad and Tobago|tn:216:Tunisia|tm:993:Turkmenistan|tc:1:Turks and Caicos Islands"
            + "|tv:688:Tuvalu|ae:971:United Arab Emirates|ug:256:Uganda|gb:44:United Kingdom|ua:380:Ukraine"
            + "|uy:598:Uruguay|us:1:United States|vi:1:U.S. Virgin Islands|uz:998:Uzbekistan|vu:678:Vanuatu"
            + "|va:379:Vatican City|ve:58:Venezuela|vn:84:Vietnam|wf:681:Wallis and Futuna|ye:967:Yemen"
            + "|zm:260:Zambia|zw:263:Zimbabwe";

    /** Each entry: {ISO code, dial code, name}. */
    private static final List<String[]> ALL = new ArrayList<>();

    static {
        for (String entry : TABLE.split("\\|")) {
            ALL.add(entry.split(":"));
        }
    }

    private final Spinner spinner;
    private final List<String[]> countries = new ArrayList<>();
    private TextView phoneNumberView;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    /**
     * Only LinearLayout receives attrs, so none of the library's own layout attributes (such as a
     * default country) is read here; the starting country comes from the device locale alone.
     */
    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        spinner = new Spinner(context);
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        countries.addAll(ALL);
        show(Locale.getDefault().getCountry().toLowerCase(Locale.ROOT));
    }

    /** Shows only the countries of the comma-separated ISO codes, in that order (unknown codes skipped). */
    public void setCustomMasterCountries(String isoCodes) {
        String selected = selected()[0];
        countries.clear();
        for (String code : isoCodes.split(",")) {
            String[] country = find(code.trim().toLowerCase(Locale.ROOT));
            if (country != null) {
                countries.add(country);
            }
        }
        if (countries.isEmpty()) {
            countries.addAll(ALL);
        }
        show(selected);
    }

    /** The field whose number isValid() checks. */
    public void registerPhoneNumberTextView(TextView phoneNumberView) {
        this.phoneNumberView = phoneNumberView;
    }

    /** Selects the country of the dial code, when one is listed. */
    public void setCountryForPhoneCode(int phoneCode) {
        String code = String.valueOf(phoneCode);
        int match = -1;
        for (int i = 0; i < countries.size(); i++) {
            if (countries.get(i)[1].equals(code) && (match < 0 || PRIMARY.contains(countries.get(i)[0]))) {
                match = i;
            }
        }
        if (match >= 0) {
            spinner.setSelection(match);
        }
    }

    /**
     * Unlike the library, which checks the number against the selected country's rules through
     * libphonenumber, this gives the same answer whichever country is selected: for example, "0803
     * 123 4567" strips to 11 digits and passes for every country, while "+2348031234567" fails
     * because of its plus sign.
     */
    public boolean isValid() {
        return phoneNumberView != null
                && phoneNumberView.getText().toString().replaceAll("[\\s\\-.()]", "").matches(NUMBER_RULE);
    }

    /** The selected country's dial code, digits only (e.g. "234"). */
    public String getSelectedCountryCode() {
        return selected()[1];
    }

    private String[] selected() {
        int position = spinner.getSelectedItemPosition();
        return countries.get(position >= 0 && position < countries.size() ? position : 0);
    }

    private static String[] find(String isoCode) {
        for (String[] country : ALL) {
            if (country[0].equals(isoCode)) {
                return country;
            }
        }
        return null;
    }

    /** Fills the spinner from countries and selects the given ISO code, or the first country. */
    private void show(String isoCode) {
        List<String> labels = new ArrayList<>();
        int selection = 0;
        for (int i = 0; i < countries.size(); i++) {
            String[] country = countries.get(i);
            // Labels are plain text with no flag, unlike the library's picker, which shows each
            // country's flag next to its entry.
            labels.add(country[2] + " (+" + country[1] + ")");
            if (country[0].equals(isoCode)) {
                selection = i;
            }
        }
        final List<String[]> shown = new ArrayList<>(countries);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, labels) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setText("+" + shown.get(position)[1]);
                return view;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(selection);
    }
}
