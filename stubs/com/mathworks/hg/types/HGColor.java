// Stand-in for the outside type com.mathworks.hg.types.HGColor, which can't be had here: a colour
// whose red, green and blue are doubles from 0 to 1. Only the members the project calls.
package com.mathworks.hg.types;

import java.awt.Color;

public class HGColor
{
    private final double mdRed;
    private final double mdGreen;
    private final double mdBlue;

    public HGColor(double dRed, double dGreen, double dBlue)
    {
        mdRed = dRed;
        mdGreen = dGreen;
        mdBlue = dBlue;
    }

    public double getRed() { return mdRed; }

    public double getGreen() { return mdGreen; }

    public double getBlue() { return mdBlue; }

    /**
     * The same colour as a java.awt.Color; each part must lie from 0 to 1.
     */
    public static Color getColor(HGColor hgc)
    {
        return new Color((float)hgc.mdRed, (float)hgc.mdGreen, (float)hgc.mdBlue);
    }

    public boolean equals(Object obj)
    {
        if (!(obj instanceof HGColor))
            return false;
        HGColor hgc = (HGColor)obj;
        return mdRed == hgc.mdRed && mdGreen == hgc.mdGreen && mdBlue == hgc.mdBlue;
    }

    public int hashCode()
    {
        return java.util.Objects.hash(mdRed, mdGreen, mdBlue);
    }
}
