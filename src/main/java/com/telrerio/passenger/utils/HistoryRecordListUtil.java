package com.telrerio.passenger.utils;

import com.telrerio.passenger.entity.AddressEntity;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * 目的地历史记录
 */
public class HistoryRecordListUtil {

    /**
     * Puts the address first in the list, dropping an earlier entry with the same name and
     * position. The list is changed in place (an adapter may hold it) and returned.
     */
    public static List<AddressEntity> saveHistory(AddressEntity entity, List<AddressEntity> list) {
        Iterator<AddressEntity> iterator = list.iterator();
        while (iterator.hasNext()) {
            AddressEntity old = iterator.next();
            // Titles may be null and still match. Positions must be exactly equal, so a slightly
            // moved point stays as a separate entry.
            if (Objects.equals(old.getPoiTitle(), entity.getPoiTitle())
                    && old.getLatitude() == entity.getLatitude()
                    && old.getLongitude() == entity.getLongitude()) {
                iterator.remove();
            }
        }
        // Any duplicate is removed first, so the address appears once.
        list.add(0, entity);
        return list;
    }
}
