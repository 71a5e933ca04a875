// Stand-in for Mojang's DataFixerUpper MapCodec (not the real library): only the type the mod names.
package com.mojang.serialization;

public abstract class MapCodec<A> {
}
