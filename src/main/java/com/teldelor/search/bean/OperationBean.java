/*
 * Wraps one OperationType value, fixed at construction, with three choices: Content, Title and
 * Web.
 */
package com.teldelor.search.bean;

public class OperationBean {
    private OperationType operationType;

    public OperationBean(OperationType operationType) {
        this.operationType = operationType;
    }

    public OperationType getOperationType() {
        return operationType;
    }

    /**
     * One more value than ModelBean.ModelType, so switches over the two enums are not
     * interchangeable.
     */
    public enum OperationType {
        Content, Title, Web
    }
}
