/*
 * Immutable card model holding a gradient resource, an icon resource and a heading, read by the
 * adapter when it binds a cell.
 */
package com.bradanor.meditation.dto;

public class Details {

    // a variable to store a particular photo id
    private int image;
    private String heading ;

    private int gradiant;


    /**
     * The argument order is gradient, then icon, then heading, and every fragment call site passes
     * them in that order.
     */
    public Details(int gradiant, int photo_id, String heading) {

        this.gradiant = gradiant;
        this.image = photo_id;
        this.heading = heading;
    }

    public int getGradiant() {
        return gradiant;
    }

    public int getPhoto_id() {
        return image;
    }
    public String getHeading() {
        return heading;
    }
}
