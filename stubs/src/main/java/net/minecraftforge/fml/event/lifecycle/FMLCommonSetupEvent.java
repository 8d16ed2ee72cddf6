// Stand-in for Forge 43 (not Forge): common setup, after registration.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class FMLCommonSetupEvent extends Event {
    /** Loading runs on one thread here, so the work runs at once. */
    public void enqueueWork(Runnable work) {
        work.run();
    }
}
