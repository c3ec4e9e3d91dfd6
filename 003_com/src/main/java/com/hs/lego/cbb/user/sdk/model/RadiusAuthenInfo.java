/*
 * Serializable carrier for a single RadiusServerModel value; radius is null until setRadius
 * assigns it, and the getter returns that same reference.
 */
package com.hs.lego.cbb.user.sdk.model;

import com.hs.lego.cbb.user.thirdauth.sdk.model.RadiusServerModel;

import java.io.Serializable;

public class RadiusAuthenInfo  implements Serializable{

    private static final long serialVersionUID = 1943213391025575744L;
    private RadiusServerModel radius;

    public RadiusServerModel getRadius() {
        return radius;
    }

    public void setRadius(RadiusServerModel radius) {
        this.radius = radius;
    }

}
