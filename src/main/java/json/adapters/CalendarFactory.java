/*
 * Serves one shared calendar adapter for exactly two raw types, Calendar and GregorianCalendar,
 * and declines every other type.
 */
package json.adapters;

import java.util.Calendar;
import java.util.GregorianCalendar;
import json.Gson;
import json.TypeAdapter;
import json.TypeAdapterFactory;
import util.typetoken.TypeCapture;

/**
 * Factory implementation for Calendar or GregorianCalendar.
 */
public final class CalendarFactory implements TypeAdapterFactory
{
    public final Class calendarType = Calendar.class;
    public final Class gregorianType = GregorianCalendar.class;
    public final TypeAdapter adapter;

    public CalendarFactory(StandardAdapters.CalendarAdapter adapter)
    {
        this.adapter = adapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeCapture<T> typeCapture)
    {
        Class rawType = typeCapture.rawType;

        // The comparison is by identity, so a subclass of GregorianCalendar is not matched. A null
        // return tells the caller that this factory does not handle the type.
        return rawType == calendarType || rawType == gregorianType ? adapter : null;
    }

    @Override
    public String toString()
    {
        return "Factory[type=" + calendarType.getName() + "+" + gregorianType.getName() + ",adapter=" + adapter + "]";
    }
}
