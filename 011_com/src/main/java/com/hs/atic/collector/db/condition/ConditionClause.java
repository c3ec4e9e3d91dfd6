package com.hs.atic.collector.db.condition;

import java.util.ArrayList;
import java.util.List;

/**
 * "column separator ?", optionally followed by an order and a limit clause. The values of every ?
 * are kept in valueList, in order.
 */
public class ConditionClause implements Condition {
    private String field;

    private ConditionSeparator separator;

    private Object value;

    private List<Object> valueList = new ArrayList<Object>();

    private ConditionClause orderCondition;

    private ConditionClause limitCondition;

    public void setField(PcapConditionField field) {
        this.field = field.getColumnName();
    }

    public void setField(TaskConditionField field) {
        this.field = field.getColumnName();
    }

    public void setField(BaseLineConditionField field) {
        this.field = field.getColumnName();
    }

    public String getField() {
        return field;
    }

    public void setSeparator(ConditionSeparator separator) {
        this.separator = separator;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public List<Object> getValueList() {
        return valueList;
    }

    public void addValueList(Object value) {
        valueList.add(value);
    }

    public void setOrderCondition(ConditionClause orderCondition) {
        this.orderCondition = orderCondition;
    }

    public void setLimitCondition(ConditionClause limitCondition) {
        this.limitCondition = limitCondition;
    }

    /**
     * The order clause writes its value (e.g. " ASC ") as it is; the limit clause's field is the
     * offset and its value the row count.
     */
    @Override
    public String toSql() {
        StringBuilder sql = new StringBuilder();
        sql.append(field).append(separator.toSql()).append('?');
        if (null != orderCondition) {
            sql.append(orderCondition.separator.toSql()).append(orderCondition.field).append(' ')
                .append(orderCondition.value);
        }
        if (null != limitCondition) {
            sql.append(limitCondition.separator.toSql()).append(limitCondition.field).append(", ?");
        }
        return sql.toString();
    }
}
