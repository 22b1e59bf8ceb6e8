/*
 * Declares no fields or methods, so any instance holds no data at all.
 */
package com.dravedor.EziParts.model.home.myRequests.offerDetails;

public class CategoryModel {
}
