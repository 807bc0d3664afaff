/*
 * Puts an in-process object in place of the consumer IR binder service. install registers it under
 * CONSUMER_IR_SERVICE; the app's IR manager then asks it hasIrEmitter and sends transmit calls to
 * it, and tests read what was recorded.
 */
package com.alnono.remotecontrolfordvb;

import android.content.Context;
import android.hardware.IConsumerIrService;

import org.robolectric.shadows.ShadowServiceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Test stand-in for the phone's IR emitter, which Robolectric lacks: it records what is
 * transmitted.
 */
public class FakeIrEmitter extends IConsumerIrService.Default {
    public final boolean hasEmitter;
    /**
     * frequencies and patterns are parallel lists: entry i of each comes from the same transmit
     * call, in call order.
     */
    public final List<Integer> frequencies = new ArrayList<Integer>();
    public final List<int[]> patterns = new ArrayList<int[]>();

    private FakeIrEmitter(boolean hasEmitter) {
        this.hasEmitter = hasEmitter;
    }

    /** Registers a fresh emitter; call it once a test, before the activity is built. */
    public static FakeIrEmitter install(boolean hasEmitter) {
        FakeIrEmitter emitter = new FakeIrEmitter(hasEmitter);
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService.class, emitter);
        return emitter;
    }

    @Override
    public boolean hasIrEmitter() {
        return hasEmitter;
    }

    @Override
    public void transmit(String packageName, int carrierFrequency, int[] pattern) {
        frequencies.add(carrierFrequency);
        // The pattern array is kept as passed in, not copied.
        patterns.add(pattern);
    }
}
