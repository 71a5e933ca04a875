// Stand-in for Forge 1.21's EventBus Event (not the real library).
package net.minecraftforge.eventbus.api;

public class Event {
}
