// Stand-in for Forge 1.21's FMLClientSetupEvent (not the real loader): client setup; queued work runs on the main thread.
package net.minecraftforge.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
    private final List<Runnable> queued = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable work) {
        CompletableFuture<Void> done = new CompletableFuture<>();
        queued.add(() -> {
            work.run();
            done.complete(null);
        });
        return done;
    }

    /** Runs the queued work, as the loader does on the main thread once every listener has had the event. */
    public void runQueuedWork() {
        queued.forEach(Runnable::run);
    }
}
