package com.hs.atic.sdk.bis.service;

import java.util.List;
import com.hs.atic.sdk.bis.form.LocationIpForm;

public interface ILocationIpService {

    List<LocationIpForm> getAllLocationIp();

    List<LocationIpForm> getLocationIpByLocId(Long objectId);
}
