/*
 * Empty Serializable parent class for API entities such as GetContentEntity.
 */
package vn.net.zalnenor.base.api.entity;

import java.io.Serializable;

public class BaseEntity implements Serializable {
}
