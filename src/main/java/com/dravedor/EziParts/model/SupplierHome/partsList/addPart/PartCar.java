package com.dravedor.EziParts.model.SupplierHome.partsList.addPart;

/** One entry of a part's "car_parts"; no field of it is read. */
public class PartCar {
}
