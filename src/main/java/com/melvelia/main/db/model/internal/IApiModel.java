/*
 * Gives any API model a readable and writable integer status code.
 */
package com.melvelia.main.db.model.internal;

public interface IApiModel {
    public int getStatus();
    public void setStatus(int status);
}
