package com.hs.vsm.secservice.sdk.module.ddos.service;

public interface IServiceLearningParamService {
}
