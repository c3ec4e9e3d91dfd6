package com.hs.atic.bis.lus;

import java.util.List;

public interface IEsnTool {

    List<String> getServerEsns();
}
