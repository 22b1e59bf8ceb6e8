package com.dravedor.EziParts.model.home.wishlist;

import com.dravedor.EziParts.model.partsListBuyer.SupplierPartsListModel;

/** The supplier of a wishlist part: the same fields as the supplier of a market part. */
public class WishlistSupplierModel extends SupplierPartsListModel {
}
