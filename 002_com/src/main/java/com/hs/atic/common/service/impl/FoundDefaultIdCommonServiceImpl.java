package com.hs.atic.common.service.impl;

public class FoundDefaultIdCommonServiceImpl {
}
