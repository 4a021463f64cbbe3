/*
 * Gson request body that adds an agenda item to, or removes it from, the user's calendar, on top
 * of the language carried by Language.
 */
package com.norbebex.african100startups.data.agenda.request2;

import com.google.gson.annotations.SerializedName;
import com.norbebex.african100startups.data.network.base.Language;

public class AgendaCalendarRequest extends Language {
    @SerializedName("user_id")
    private String userId;
    @SerializedName("agenda_id")
    private String agendaId;
    @SerializedName("adddedtocalender")
    private String addedToCalendar;

    /**
     * flag is sent unchanged; AgendaRepository passes "1" or "0".
     */
    public AgendaCalendarRequest(String lang, String userId, String agendaId, String flag) {
        super(lang);
        this.userId = userId;
        this.agendaId = agendaId;
        this.addedToCalendar = flag;
    }
}
