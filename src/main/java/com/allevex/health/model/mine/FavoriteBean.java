package com.allevex.health.model.mine;

public class FavoriteBean {
}
