package com.teldelor.search.bean;

// Answer of levelremind: vip_level and vip_name of the member.
public class LevelBean extends MemberBean {
}
