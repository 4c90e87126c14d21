package kll.dod.rtk.libs.core.base;

public abstract class BaseManager {
}
