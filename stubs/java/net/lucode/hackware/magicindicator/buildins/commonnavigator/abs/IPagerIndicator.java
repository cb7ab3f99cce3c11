// Stand-in for MagicIndicator (com.github.hackware1993:MagicIndicator): only the members this app
// calls; the type of a sliding indicator (this app returns none).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}
