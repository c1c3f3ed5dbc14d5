/*
 * The name and priority come from the wrapped RequestType; only the hash mixes in the param.
 */
package com.melvelia.main.app;

/**
 * A RequestType for one actionParam: requests for different params get different ids.
 */
public class ParamRequest implements DataRequest {
    private final RequestType type;
    private final String actionParam;

    public ParamRequest(RequestType type, String actionParam) {
        this.type = type;
        this.actionParam = actionParam;
    }

    @Override
    public String getApiName() {
        return type.getApiName();
    }

    @Override
    public int getPriority() {
        return type.getPriority();
    }

    @Override
    public int hashCode() {
        // For example, a param hashing to 5 gives 31 × the type's hash + 5. A null param adds 0.
        return 31 * type.hashCode() + (actionParam == null ? 0 : actionParam.hashCode());
    }
}
