/*
 * Shared, stateless event object whose type BaseViewModel's subscriber listens for.
 */
package com.dravedor.EziParts.viewModel;

public class ClearRepo {
    private final static ClearRepo INSTANCE = new ClearRepo();

    private ClearRepo() {

    }

    public static ClearRepo instance() {
        return INSTANCE;
    }
}
