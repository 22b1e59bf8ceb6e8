/*
 * An empty class in the model package with no members of its own.
 */
package com.dravedor.EziParts.model;

public class Response {
}
