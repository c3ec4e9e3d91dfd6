package com.hs.lego.cbb.user.dao;

import com.hs.lego.cbb.user.sdk.hibernate.model.OperationInfo;

import java.util.List;
import java.util.Set;

/**
 * Data access for the operations (rights) that roles grant.
 */
public interface IOperationDao {
    List<OperationInfo> getAllOpt();

    Set<OperationInfo> getAllOpt(Long userId);
}
