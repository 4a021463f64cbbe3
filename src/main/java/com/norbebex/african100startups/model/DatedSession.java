/*
 * Converts between the per-day agenda model and flat session rows, where each row repeats its
 * day's id and date. flatten turns Agenda<Session> days into rows, and groupByDate rebuilds days
 * from rows. When no two days share a date, sending a list through flatten and then groupByDate
 * gives back the same day ids and dates and the same session fields, in the same order, as new
 * objects.
 */
package com.norbebex.african100startups.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A session row of the local agenda table: the session with the id and date of its day.
 */
public class DatedSession {
    private String dayId;
    private String id;
    private String title;
    private String timeFrom;
    private String timeTo;
    private String trackId;
    private String addedToCalendar;
    private String date;

    public DatedSession(String dayId, String id, String title, String timeFrom, String timeTo,
                        String trackId, String addedToCalendar, String date) {
        this.dayId = dayId;
        this.id = id;
        this.title = title;
        this.timeFrom = timeFrom;
        this.timeTo = timeTo;
        this.trackId = trackId;
        this.addedToCalendar = addedToCalendar;
        this.date = date;
    }

    /**
     * One row per session, each carrying its day's id and date, in agenda order.
     */
    public static List<DatedSession> flatten(List<Agenda<Session>> agendaList) {
        List<DatedSession> rows = new ArrayList<>();
        for (Agenda<Session> agenda : agendaList) {
            // A day whose item list is null throws NullPointerException here. A day with an empty
            // list adds no rows, so it is missing from the result of a later groupByDate.
            for (Session session : agenda.getItems()) {
                rows.add(new DatedSession(agenda.getId(), session.getId(), session.getTitle(),
                        session.getTimeFrom(), session.getTimeTo(), session.getTrackId(),
                        session.isAddedToCalendar(), agenda.getDate()));
            }
        }
        return rows;
    }

    /**
     * Groups the rows into one agenda day per date, days and sessions in row order.
     */
    public static List<Agenda<Session>> groupByDate(List<DatedSession> rows) {
        // Rows are keyed by date, not by day id, and LinkedHashMap keeps the days in the order
        // their first row appears. For example, rows dated A, B, A give two days, A then B, with
        // day A holding the first and third sessions.
        Map<String, Agenda<Session>> days = new LinkedHashMap<>();
        for (DatedSession row : rows) {
            Agenda<Session> day = days.get(row.date);
            if (day == null) {
                // The day id comes from the first row of each date. A later row with the same date
                // but a different day id is still added to this day.
                day = new Agenda<>(row.dayId, row.date, new ArrayList<Session>());
                days.put(row.date, day);
            }
            day.getItems().add(new Session(row.id, row.title, row.timeFrom, row.timeTo,
                    row.trackId, row.addedToCalendar, row.date));
        }
        return new ArrayList<>(days.values());
    }

    public String getDayId() {
        return dayId;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTimeFrom() {
        return timeFrom;
    }

    public String getTimeTo() {
        return timeTo;
    }

    public String getTrackId() {
        return trackId;
    }

    public String getAddedToCalendar() {
        return addedToCalendar;
    }

    public String getDate() {
        return date;
    }
}
