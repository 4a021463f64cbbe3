/*
 * Request body for the agenda speakers call: Gson writes agendaId under the agenda_id key,
 * alongside whatever the Language base class serializes.
 */
package com.norbebex.african100startups.data.agenda.request;

import com.google.gson.annotations.SerializedName;
import com.norbebex.african100startups.data.network.base.Language;

public class AgendaRequest extends Language {

    @SerializedName(value = "agenda_id")
    private final String agendaId;

    public AgendaRequest(String language, String agendaId) {
        super(language);
        this.agendaId=agendaId;
    }
}
