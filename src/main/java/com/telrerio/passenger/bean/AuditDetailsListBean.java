/*
 * Wraps one page of records whose element type is AuditDetailEntity and not a nested class.
 */
package com.telrerio.passenger.bean;

import com.telrerio.passenger.entity.AuditDetailEntity;

import java.util.List;

/**
 * 账单明细：分页结果 data.records，每条即 AuditDetailEntity。
 */
public class AuditDetailsListBean {

    private List<AuditDetailEntity> records;

    public List<AuditDetailEntity> getRecords() {
        return records;
    }
}
