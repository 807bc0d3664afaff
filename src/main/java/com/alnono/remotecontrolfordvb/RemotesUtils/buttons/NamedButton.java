/*
 * Holds a remote button's key name and leaves hit testing and the covered rect to subclasses.
 * Callers find a button by name and then locate its area.
 */
package com.alnono.remotecontrolfordvb.RemotesUtils.buttons;

import android.graphics.Rect;

import com.alnono.remotecontrolfordvb.RemotesUtils.RemoteInteractiveView;

/**
 * A remote button that keeps its key name and can tell the rect it covers.
 */
public abstract class NamedButton implements RemoteInteractiveView.Button {
    private final String name;

    protected NamedButton(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public abstract Rect getBoundingRect();
}
