// Stand-in for Fabric Loader's ClientModInitializer.
package net.fabricmc.api

interface ClientModInitializer { fun onInitializeClient() }
