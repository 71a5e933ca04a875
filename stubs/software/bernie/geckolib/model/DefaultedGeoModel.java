// Stand-in for GeckoLib 4.5's DefaultedGeoModel (not the real library): geo/, textures/ and animations/ paths from one name.
package software.bernie.geckolib.model;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.animatable.GeoAnimatable;

public abstract class DefaultedGeoModel<T extends GeoAnimatable> extends GeoModel<T> {
    private final ResourceLocation modelPath;
    private final ResourceLocation texturePath;
    private final ResourceLocation animationsPath;

    public DefaultedGeoModel(ResourceLocation assetSubpath) {
        this.modelPath = assetSubpath.withPath("geo/" + subtype() + "/" + assetSubpath.getPath() + ".geo.json");
        this.texturePath = assetSubpath.withPath("textures/" + subtype() + "/" + assetSubpath.getPath() + ".png");
        this.animationsPath = assetSubpath.withPath("animations/" + subtype() + "/" + assetSubpath.getPath() + ".animation.json");
    }

    protected abstract String subtype();

    @Override
    public ResourceLocation getModelResource(T animatable) {
        return modelPath;
    }

    @Override
    public ResourceLocation getTextureResource(T animatable) {
        return texturePath;
    }

    @Override
    public ResourceLocation getAnimationResource(T animatable) {
        return animationsPath;
    }
}
