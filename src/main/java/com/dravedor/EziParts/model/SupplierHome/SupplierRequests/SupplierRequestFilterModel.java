/*
 * Model class with no fields or methods.
 */
package com.dravedor.EziParts.model.SupplierHome.SupplierRequests;

public class SupplierRequestFilterModel {
}
