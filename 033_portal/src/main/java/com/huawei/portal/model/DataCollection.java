/*
 * Holds a payload of type Objs with a total of type Total; both references are set once in the
 * constructor, unchecked, and only read afterwards.
 */
package com.huawei.portal.model;

import java.io.Serializable;

public class DataCollection<Objs,Total>  implements Serializable{
	private static final long serialVersionUID = 2569534011438565397L;
	
	private final Objs objs;
	private final Total total;
	
	public DataCollection(Objs objs,Total total) {
		this.objs = objs;
		this.total = total;
	}
	public Objs getObjs() {
		return objs;
	}
	public Total getTotal() {
		return total;
	}
}
