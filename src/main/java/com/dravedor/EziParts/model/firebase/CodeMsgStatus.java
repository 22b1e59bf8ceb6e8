/*
 * Enumerates five status values with no fields or behaviour of their own.
 */
package com.dravedor.EziParts.model.firebase;

public enum CodeMsgStatus {
    COMPLETED,SENT,VERIFIED,INVALID,ERROR
}
