/*
 * Mixin on class_408 that, at the end of every method_25426 call, passes the screen's class_342
 * field field_2382 to GMTweak.setChatField, so GMTweak holds the field from the most recent call.
 */
package solvilia.gmtweak.pro.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_342;
import net.minecraft.class_408;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import solvilia.gmtweak.pro.GMTweak;

@Environment(EnvType.CLIENT)
@Mixin(class_408.class)
public abstract class ChatScreenHook {
    @Shadow protected class_342 field_2382;

    @Inject(method = "method_25426", at = @At("TAIL"))
    private void init(CallbackInfo ci) {
        GMTweak.setChatField(this.field_2382);
    }
}
