/*
 * Listens on the Forge event bus for raw keyboard and mouse input. A key press opens the
 * keystrokes config screen when the registered binding reports a press and both guards pass. A
 * left press (button 0) or right press (button 1) is counted in CPSCounter. The mouse handler
 * applies only the first of the two guards, so clicks keep being counted while a screen is open.
 */
package com.lanvonix.keystrokes.event;

import com.lanvonix.keystrokes.LanvonixKeystrokes;
import com.lanvonix.keystrokes.gui.GuiKeystrokesConfig;
import com.lanvonix.keystrokes.util.CPSCounter;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class InputHandler {
    private final Minecraft mc = Minecraft.func_71410_x();

    @SubscribeEvent
    public void onKeyInput(InputEvent.KeyInputEvent event) {
        // Ensure we are inside the world and no GUI is blocking input
        if (this.mc.field_71439_g == null || this.mc.field_71462_r != null) {
            return;
        }

        if (Keyboard.getEventKeyState()) {
            // Check our custom registered KeyBinding, so the key can be rebound in controls.
            if (LanvonixKeystrokes.getInstance().getOpenConfigKey().func_151468_f()) {
                this.mc.func_147108_a(new GuiKeystrokesConfig());
            }
        }
    }

    @SubscribeEvent
    public void onMouseInput(InputEvent.MouseInputEvent event) {
        if (this.mc.field_71439_g == null) {
            return;
        }

        // Only press events pass this test, so each click is counted once, not again on release.
        if (Mouse.getEventButtonState()) {
            int button = Mouse.getEventButton();
            if (button == 0) {
                CPSCounter.registerLMBClick();
            } else if (button == 1) {
                CPSCounter.registerRMBClick();
            }
        }
    }
}
