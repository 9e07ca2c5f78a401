/*
 * Holds indicator values for one date and time as a map from field name to number, under JCE tags
 * 1 to 3. The map is optional. It is omitted on write when null, and it is read through a
 * one-entry template that fixes its key and value types.
 */
package com.velrodor.taf.protocol.IndicatorSys;

import com.velrodor.taf.wup.jce.JceStruct;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

import java.util.HashMap;
import java.util.Map;

public final class HttpIndexData extends JceStruct {

    public HttpIndexData() {
    }

    public int date = 0;

    public int time = 0;

    public Map<String, Double> field = null;

    public HttpIndexData(int date, int time, Map<String, Double> field) {
        this.date = date;
        this.time = time;
        this.field = field;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
    }

    @Override
    public void readFrom(JceInputStream _is) {
        _is.beginRead();
        date = _is.read(date, 1, false);
        time = _is.read(time, 2, false);
        // Casting the template to Object selects the generic read, and the result is cast back to
        // the map type without a check.
        field = (Map<String, Double>) _is.read((Object) cache_field, 3, false);
        _jce_double_precision_ = _is.getDoublePrecision();
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.setDoublePrecision(_jce_double_precision_);
        _os.write(date, 1);
        _os.write(time, 2);
        if (field != null) {
            _os.write(field, 3);
        }
        _os.endWrite();
    }

    /**
     * The single sample entry tells the decoder that the map holds String keys and Double values.
     * It is shared across instances.
     */
    static Map<String, Double> cache_field;
    static {
        cache_field = new HashMap<>();
        Double defaultValue = 0.0D;
        cache_field.put("", defaultValue);
    }

}
