/*
 * Client-only listener on the mod event bus that passes Forge's entity and block entity renderer
 * registration methods to PokerModClient when renderers are registered.
 */
package net.mibera.pokermod;

import net.mibera.pokermod.client.PokerModClient;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "pokermod", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public final class PokerModForgeClient {
  @SubscribeEvent
  public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
    PokerModClient.registerRenderers(event::registerEntityRenderer, event::registerBlockEntityRenderer);
  }
}
