// Stand-in for GeckoLib 4.5's GeoBlockRenderer (not the real library): asks its model for the resources
// and render type of a frame and takes a buffer of that type; drawing is not rebuilt. As the game fails to
// bake a model whose files are missing, so does this: a missing geometry, texture or animation file, or a
// playing animation the animation file lacks, fails the frame.
package software.bernie.geckolib.renderer;

import com.google.gson.JsonObject;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.model.GeoModel;
import standin.Resources;

public class GeoBlockRenderer<T extends BlockEntity & GeoAnimatable> implements BlockEntityRenderer<T> {
    protected final GeoModel<T> model;

    public GeoBlockRenderer(GeoModel<T> model) {
        this.model = model;
    }

    @Override
    public void render(T animatable, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        require(model.getModelResource(animatable));
        ResourceLocation texture = model.getTextureResource(animatable);
        // A missing texture fails the frame here, whereas the game logs it and draws its
        // missing-texture pattern instead.
        require(texture);
        ResourceLocation animationFile = model.getAnimationResource(animatable);
        JsonObject animations = require(animationFile).getAsJsonObject("animations");
        for (AnimationController<T> controller : animatable.getAnimatableInstanceCache().<T>getManagerForId(0).getAnimationControllers().values()) {
            controller.process();
            RawAnimation playing = controller.getCurrentRawAnimation();
            if (playing != null) {
                for (RawAnimation.Stage stage : playing.getAnimationStages()) {
                    if (!animations.has(stage.animationName())) {
                        throw new IllegalStateException("Unable to find animation " + stage.animationName() + " in " + animationFile);
                    }
                }
            }
        }
        RenderType renderType = model.getRenderType(animatable, texture);
        bufferSource.getBuffer(renderType);
    }

    private static JsonObject require(ResourceLocation file) {
        String path = "assets/" + file.getNamespace() + "/" + file.getPath();
        if (!Resources.exists(path)) {
            throw new IllegalStateException("Missing resource: " + file);
        }
        return path.endsWith(".json") ? Resources.json(path) : null;
    }
}
