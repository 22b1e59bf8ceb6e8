/*
 * An empty class that declares no fields, constructors or methods.
 */
package com.dravedor.EziParts.model.HomeRevamping;

public class MakesResponse {
}
