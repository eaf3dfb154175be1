package com.brisavex.client;

import net.fabricmc.api.ClientModInitializer;

/**
 * Client-side initialization for BrisaVex mod.
 */
public class BrisaVexClient implements ClientModInitializer {
    
    @Override
    public void onInitializeClient() {
    }
}
